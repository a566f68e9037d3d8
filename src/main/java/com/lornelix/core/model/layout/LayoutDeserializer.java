package com.lornelix.core.model.layout;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

@Metadata(d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\u0018\u00002\b\u0012\u0004\u0012\u00020\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0003J \u0010\u0004\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u00062\u0006\u0010\u0007\u001a\u00020\b2\u0006\u0010\t\u001a\u00020\nH\u0016\u00a8\u0006\u000b"}, d2 = {"Lcom/lornelix/core/model/layout/LayoutDeserializer;", "Lcom/google/gson/JsonDeserializer;", "Lcom/lornelix/core/model/layout/Layout;", "()V", "deserialize", "json", "Lcom/google/gson/JsonElement;", "typeOfT", "Ljava/lang/reflect/Type;", "context", "Lcom/google/gson/JsonDeserializationContext;", "core_WMobotixRelease"}, k = 1, mv = {1, 7, 1}, xi = 48)
public final class LayoutDeserializer implements JsonDeserializer<Layout> {
    // A layout arrives as an array of four values; each is stringified and stripped of quotes.
    @Override
    @NotNull
    public Layout deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) {
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        JsonArray jsonArray = json.getAsJsonArray();
        String rawFirst = jsonArray.get(0).toString();
        Intrinsics.checkNotNullExpressionValue(rawFirst, "jsonArray.get(0).toString()");
        String first = StringsKt.replace(rawFirst, "\"", "", false);
        String rawSecond = jsonArray.get(1).toString();
        Intrinsics.checkNotNullExpressionValue(rawSecond, "jsonArray.get(1).toString()");
        String second = StringsKt.replace(rawSecond, "\"", "", false);
        String rawThird = jsonArray.get(2).toString();
        Intrinsics.checkNotNullExpressionValue(rawThird, "jsonArray.get(2).toString()");
        String third = StringsKt.replace(rawThird, "\"", "", false);
        String rawFourth = jsonArray.get(3).toString();
        Intrinsics.checkNotNullExpressionValue(rawFourth, "jsonArray.get(3).toString()");
        return new Layout(first, second, third, StringsKt.replace(rawFourth, "\"", "", false));
    }
}
