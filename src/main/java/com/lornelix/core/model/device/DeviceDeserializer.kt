/*
 * Builds a Device from one positional JSON array rather than a keyed object, reading each field by
 * index and flattening string lists into arrays. Several values are read via toString with quotes
 * removed, so a JSON string "abc" becomes abc. An array shorter than the indices read, or a wrong
 * element type at a read index, makes the call throw.
 */
package com.lornelix.core.model.device

import app.util2.Singletons
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class DeviceDeserializer : JsonDeserializer<Device> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Device {
        val jsonArray = json.asJsonArray

        // Stripping every double quote also removes any quote inside the value, not just the
        // surrounding pair.
        val item0 = jsonArray[0].toString().replace("\"", "")
        val item1 = jsonArray[1].toString().replace("\"", "")
        val item2 = jsonArray[2].toString().replace("\"", "")
        val item3 = jsonArray[3].toString().replace("\"", "")
        val item4 = jsonArray[4].asJsonArray
        // Flattens the array text, so ["a","b"] becomes a,b and splits to [a, b]; an empty []
        // splits to one empty string, which the size checks at the return turn into an empty array
        // or null.
        val itemArray4 = item4.toString().replace("\"", "").replace("[", "").replace("]", "")
            .split(',').toTypedArray()
        val item5 = jsonArray[5].toString().replace("\"", "")
        val item6 = jsonArray[6].toString().replace("\"", "")
        val item7 = jsonArray[7].asJsonArray
        val itemArray7 = item7.toString().replace("\"", "").replace("[", "").replace("]", "")
            .split(",").toTypedArray()
        val item8 = jsonArray[8].asString
        val item9 = jsonArray[9].toString()
        val item10 = jsonArray[10].asInt
        val item11 = jsonArray[11].toString()
        val item12 = jsonArray[12]
        val dataVersion =
            if (item12 != null && item12.toString() != "null")
                item12.asInt
            else
                0
        // Cloud cameras skip index 13 and get 0, so their arrays need not hold a number there.
        val itemRootId = if (item3 == DeviceType.CLOUD_CAMERA.type) 0 else jsonArray[13].asInt
        val item14 = jsonArray[14].toString()
        val item15 = jsonArray[15].asInt
        // A JSON null maps to a Kotlin null owner name instead of throwing in asString.
        val item16 = if (jsonArray[16].isJsonNull) null else jsonArray[16].asString
        val item17 = jsonArray[17].asBoolean
        val item18 = jsonArray[18].toString().replace("\"", "")
        val item20 = jsonArray[20].asJsonArray
        val location = DeviceLocation(item20)
        val item21 = jsonArray[21].toString()
        val item24 = jsonArray[24].asJsonArray
        val itemArray24 = item24.toString().replace("\"", "").replace("[", "").replace("]", "")
            .split(",").toTypedArray()
        val item25 = jsonArray[25].asInt
        // The supertags element is handed over as a JsonElement, not as text, to the shared
        // state's fromJson.
        val item26 = Singletons.INSTANCE.getSharedState().fromJson(jsonArray[26], SuperTags::class.java)
        val item27 = jsonArray[27].toString()

        // Positions of the VMS device list: 1 id, 2 name, 3 type, 4 linked bridges or cameras,
        // 5 service status, 6 permissions, 7 tags, 8 guid, 9 IP address, 10 status bitmask,
        // 12 time zone offset, 15 shared, 16 owner account, 17 unsupported, 20 location,
        // 21 parent camera, 24 ignored analog inputs, 25 responder camera, 26 supertags, 27 serial.
        return Device(
            id = item1,
            name = item2,
            type = item3,
            serviceStatus = item5,
            permissions = item6,
            tags = itemArray7,
            deviceStatus = item10,
            timezoneOffset = dataVersion,
            isShared = item15,
            ownerAccountName = item16,
            parentCameraId = item21,
            responderCamera = item25,
            superTags = item26,
            location = location,
            // An empty list reads as no linked devices (a bridge without cameras), not as none sent.
            linkedIds = if (item4.size() > 0) itemArray4 else emptyArray(),
            guid = item8,
            ipAddress = item9,
            unsupported = if (item17) 1 else 0,
            ignoredAnalogInputs = itemArray24.takeIf { item24.size() > 0 },
            deviceSN = item27
        )
    }
}
