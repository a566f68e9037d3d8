package app.inputdialog.log;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Events of the bridge configurator
 */
@Metadata(
   d1 = "\0\u001e\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\u00002\u00020\u0001:\u0004\u0003\u0004\u0005\u0006B\u0007\b\u0004\u00a2\u0006\u0002\u0010\u0002\u0082\u0001\u0004\u0007\b\t\n\u00a8\u0006\u000b",
   d2 = {"Lcom/lornelix/core/component/bridge_configurator/BridgeConfiguratorEvent;", "", "()V", "Connected", "Disconnected", "Start", "Stop", "Lcom/lornelix/core/component/bridge_configurator/BridgeConfiguratorEvent$Connected;", "Lcom/lornelix/core/component/bridge_configurator/BridgeConfiguratorEvent$Disconnected;", "Lcom/lornelix/core/component/bridge_configurator/BridgeConfiguratorEvent$Start;", "Lcom/lornelix/core/component/bridge_configurator/BridgeConfiguratorEvent$Stop;", "core_WMobotixRelease"},
   k = 1,
   mv = {1, 7, 1},
   xi = 48
)
public abstract class BridgeConfiguratorEvent {
   public BridgeConfiguratorEvent() {
   }

   public BridgeConfiguratorEvent(DefaultConstructorMarker $constructor_marker) {
      this();
   }

   public static final class Connected extends BridgeConfiguratorEvent {
      @NotNull
      public static final BridgeConfiguratorEvent.Connected INSTANCE = new BridgeConfiguratorEvent.Connected();

      public Connected() {
         super(null);
      }
   }

   public static final class Disconnected extends BridgeConfiguratorEvent {
      @NotNull
      public static final BridgeConfiguratorEvent.Disconnected INSTANCE = new BridgeConfiguratorEvent.Disconnected();

      public Disconnected() {
         super(null);
      }
   }

   public static final class Start extends BridgeConfiguratorEvent {
      @NotNull
      public static final BridgeConfiguratorEvent.Start INSTANCE = new BridgeConfiguratorEvent.Start();

      public Start() {
         super(null);
      }
   }

   public static final class Stop extends BridgeConfiguratorEvent {
      @NotNull
      public static final BridgeConfiguratorEvent.Stop INSTANCE = new BridgeConfiguratorEvent.Stop();

      public Stop() {
         super(null);
      }
   }
}
