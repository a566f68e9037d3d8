package com.lornelix.core.model.managedswitch;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\t"}, d2 = {"Lcom/lornelix/core/model/managedswitch/ManagedSwitchState;", "", "()V", "Probing", "", "Ready", "auth", "busy", "unknown", "core_WMobotixRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public final class ManagedSwitchState {
    @NotNull
    public static final String Probing = "PROB";
    @NotNull
    public static final String Ready = "REDY";
    @NotNull
    public static final ManagedSwitchState INSTANCE = new ManagedSwitchState();
    @NotNull
    public static final String auth = "AUTH";
    @NotNull
    public static final String busy = "CTRL";
    @NotNull
    public static final String unknown = "";
}
