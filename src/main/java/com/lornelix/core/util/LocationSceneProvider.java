/*
 * Maps the string keys of location types and of indoor and outdoor scenes to Android string
 * resource IDs for display. Each of the three enums pairs a fixed key with a resource ID.
 * getDisplayValueId on the shared instance searches location types first, then indoor scenes, then
 * outdoor scenes, and returns the first exact match or 0. The getAll methods return each enum's
 * constants as a new array in declaration order.
 */
package com.lornelix.core.util;

import com.lornelix.mobotix.android.R;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/** 地点的key
 */
public final class LocationSceneProvider {

    /**
     * Shared instance; the class keeps no state of its own, so callers need no setup before using
     * it.
     */
    @NotNull
    public static final LocationSceneProvider instance = new LocationSceneProvider();

    // 依次查 location/indoor/outdoor, 找不到返回 0
    public final int getDisplayValueId(@NotNull String key) {
        // Matching is exact and case-sensitive, so "office" returns R.string.Office from
        // LocationType.Office, while "Office" matches nothing and ends at 0. Keys present in more
        // than one enum (office, parking_garage, warehouse, freeway, toll_booth, vehicle) resolve
        // in LocationType. Each of those pairs carries the same resource ID, so the search order
        // does not change the result.
        for(LocationType st: LocationType.values()) {
            if(Intrinsics.areEqual(st.getKey(), key)) {
                return st.getDisplayValueId();
            }
        }
        // Reached only when no location type matched; "lobby", for example, is found here as
        // IndoorLocationScene.Lobby.
        for(IndoorLocationScene st: IndoorLocationScene.values()) {
            if(Intrinsics.areEqual(st.getKey(), key)) {
                return st.getDisplayValueId();
            }
        }
        // Last table searched; "yard" resolves here after both earlier loops fail.
        for(OutdoorLocationScene st: OutdoorLocationScene.values()) {
            if(Intrinsics.areEqual(st.getKey(), key)) {
                return st.getDisplayValueId();
            }
        }
        // 0 is not a valid Android resource ID, so callers must test for it before resolving a
        // string. An unknown key or an empty string ends here. A null key also ends here despite
        // the annotation, because Intrinsics.areEqual compares it as unequal to every key.
        return 0;
    }

    /**
     * Top-level location categories; key is the string matched by getDisplayValueId and
     * displayValueId is the string resource shown for it.
     */
    public enum LocationType {
        Bank("bank",R.string.Bank),
        BodyCamera("body_camera", R.string.BodyCamera),
        CarRepair("car_repair",R.string.CarRepair),
        Clinic("clinic", R.string.Clinic),
        ConvenienceStore("convenience_store",R.string.ConvenienceStore),
        Freeway("freeway", R.string.Freeway),
        GasStation("gas_station",R.string.GasStation),
        HealthClub("health_club",R.string.HealthClub),
        Hospital("hospital",R.string.Hospital),
        House("house",R.string.House),
        Library("library",R.string.Library),
        Manufacturing("manufacturing",R.string.Manufacturer),
        /**
         * This key has a hyphen before the underscore, so a lookup must spell it exactly as
         * multi-tenant_dwelling.
         */
        MultiTenantDwelling("multi-tenant_dwelling",R.string.MultiTenantDwelling),
        Office("office",R.string.Office),
        ParkingGarage("parking_garage",R.string.ParkingGarage),
        PoliceStation("police_station",R.string.PoliceStation),
        QuickServeRestaurant("quick_serve_restaurant",R.string.QuickServeRestaurant),
        Restaurant("restaurant",R.string.Restaurant),
        Retail("retail",R.string.Retail),
        ServiceYard("service_yard",R.string.ServiceYard),
        Street("street",R.string.Street),
        TollBooth("toll_booth",R.string.TollBooth),
        TrainStation("train_station",R.string.TrainStation),
        Vehicle("vehicle",R.string.Vehicle),
       Warehouse("warehouse",R.string.Warehouse);

        @NotNull
        public final String key;
        public final int displayValueId;

        LocationType(String key, int displayValueId) { this.key = key; this.displayValueId = displayValueId; }

        public final int getDisplayValueId() { return displayValueId; }
        public final @NotNull String getKey() { return key; }

        /**
         * Builds a new array on each call, listing all 25 constants in declaration order, so
         * callers may modify it. A constant added to the enum must also be added here, or getAll
         * will omit it while getDisplayValueId, which iterates values(), still finds it.
         */
        public static final LocationType[] getAll()  {
            return new LocationType[]{Bank,BodyCamera,CarRepair,Clinic,ConvenienceStore,Freeway,GasStation,HealthClub,Hospital,House,Library,Manufacturing,
            MultiTenantDwelling,Office,ParkingGarage,PoliceStation,QuickServeRestaurant,Restaurant,Retail,ServiceYard,Street,TollBooth,
            TrainStation,Vehicle,Warehouse};
        }
    }
    // indoor_outdoor: indoor 枚举
    public enum IndoorLocationScene {
        /**
         * Office, ParkingGarage and Warehouse reuse LocationType keys, so getDisplayValueId never
         * returns their IDs from this enum.
         */
        AssemblyLine("assembly_line", R.string.AssemblyLine), BankTellerWindow("bank_teller_window",R.string.BankTellerWindow),
        CashRegister("cash_register", R.string.CashRegister), CheckoutCounter("checkout_counter", R.string.CheckoutCounter),
        CheckoutLine("checkout_line", R.string.CheckoutLine), Classroom("classroom",R.string.Classroom),
        DataCenter("data_center", R.string.DataCenter), DiningArea("dining_area", R.string.DiningArea),
        Elevator("elevator", R.string.Elevator), FrontDesk("front_desk", R.string.FrontDesk),
        Garage("garage", R.string.Garage), GroceryArea("grocery_area", R.string.GroceryArea),
        GroceryLine("grocery_line", R.string.GroceryLine), Gym("gym", R.string.Gym),
        Hallway("hallway", R.string.Hallway), Kitchen("kitchen", R.string.Kitchen),
        Lobby("lobby", R.string.Lobby), LobbyWithDoor("lobby_with_door", R.string.LobbyWithDoor),
        Machinery("machinery", R.string.Machinery), MeetingRoom("meeting_room", R.string.MeetingRoom),
        Office("office", R.string.Office), OfficeCubicles("office_cubicles", R.string.OfficeCubicles),
        OverheadEntrance("overhead_entrance", R.string.OverheadEntrance), ParkingGarage("parking_garage", R.string.ParkingGarage),
        RetailDisplay("retail_display", R.string.RetailDisplay), Storage("storage", R.string.Storage),
        StorageSupplyRoom("storage_supply_room", R.string.StorageSupplyRoom), Vault("vault", R.string.Vault),
        WaitingRoom("waiting_room", R.string.WaitingRoom), Warehouse("warehouse", R.string.Warehouse);

        @NotNull
        public final String key;
        public final int displayValueId;

        IndoorLocationScene(String key, int displayValueId) { this.key = key; this.displayValueId = displayValueId; }

        public final int getDisplayValueId() { return displayValueId; }
        public final @NotNull String getKey() { return key; }

        /**
         * As with LocationType.getAll, this returns a fresh array of all 30 constants in
         * declaration order, and the list is kept in step with the enum by hand.
         */
        public static final IndoorLocationScene[] getAll()  {
            return new IndoorLocationScene[]{AssemblyLine, BankTellerWindow, CashRegister, CheckoutCounter, CheckoutLine,
                Classroom, DataCenter, DiningArea, Elevator, FrontDesk, Garage, GroceryArea, GroceryLine, Gym,
                Hallway, Kitchen, Lobby, LobbyWithDoor, Machinery, MeetingRoom, Office, OfficeCubicles, OverheadEntrance,
                ParkingGarage, RetailDisplay, Storage, StorageSupplyRoom, Vault, WaitingRoom, Warehouse};
        }
    }
    // indoor_outdoor: outdoor 枚举
    public enum OutdoorLocationScene {
        /**
         * Freeway, TollBooth and Vehicle repeat LocationType keys and are likewise shadowed by
         * that enum in getDisplayValueId.
         */
        BuildingEntrance("building_entrance", R.string.BuildingEntrance), DriveThrough("drive_through", R.string.DriveThrough),
        Driveway("driveway", R.string.Driveway), EmergencyExit("emergency_exit", R.string.EmergencyExit),
        Fence("fence", R.string.Fence), Field("field", R.string.Field),
        Freeway("freeway", R.string.Freeway), GasPump("gas_pump", R.string.GasPump),
        Industrial("industrial", R.string.Industrial), IndustrialYard("industrial_yard", R.string.IndustrialYard),
        Intersection("intersection", R.string.Intersection), OfficeFront("office_front", R.string.OfficeFront),
        Park("park", R.string.Park), ParkPlayground("park_playground", R.string.ParkPlayground),
        ParkingEntrance("parking_entrance", R.string.ParkingEntrance), ParkingLot("parking_lot", R.string.ParkingLot),
        Road("road", R.string.Road), Sidewalk("sidewalk", R.string.Sidewalk),
        Storefront("storefront", R.string.Storefront), SwimmingPool("swimming_pool", R.string.SwimmingPool),
        TollBooth("toll_booth", R.string.TollBooth), TrainTrack("train_track", R.string.TrainTrack),
        Vehicle("vehicle", R.string.Vehicle), Yard("yard", R.string.Yard);

        @NotNull
        public final String key;
        public final int displayValueId;

        OutdoorLocationScene(String key, int displayValueId) { this.key = key; this.displayValueId = displayValueId; }

        public final int getDisplayValueId() { return displayValueId; }
        public final @NotNull String getKey() { return key; }

        /**
         * Returns a fresh array of all 24 constants in declaration order; new constants must be
         * appended here too.
         */
        public static final OutdoorLocationScene[] getAll()  {
            return new OutdoorLocationScene[]{BuildingEntrance,DriveThrough,Driveway,EmergencyExit,Fence,Field,Freeway,GasPump,Industrial,IndustrialYard,
            Intersection,OfficeFront,Park,ParkPlayground,ParkingEntrance,ParkingLot,Road,Sidewalk,Storefront,
            SwimmingPool,TollBooth,TrainTrack,Vehicle,Yard};
        }
    }
}
