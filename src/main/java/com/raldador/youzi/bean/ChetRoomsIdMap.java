/*
 * Carries a map from chat-room id to a long value per room across an Android Parcel. The map is
 * written as an entry count, then one int key and one long value per entry, and is read back in
 * that same order.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/** The chat rooms by id, each with the time its messages were last read (0 never), kept in MMKV. */
public class ChetRoomsIdMap implements Parcelable {
    private HashMap<Integer, Long> roomsIdMap;

    public ChetRoomsIdMap() {
    }

    protected ChetRoomsIdMap(Parcel in) {
        // A null map was written as count 0, so it comes back as an empty map, not null.
        int size = in.readInt();
        roomsIdMap = new HashMap<>();
        for (int i = 0; i < size; i++) {
            roomsIdMap.put(in.readInt(), in.readLong());
        }
    }

    public HashMap<Integer, Long> getRoomsIdMap() { return roomsIdMap; }

    public void setRoomsIdMap(HashMap<Integer, Long> roomsIdMap) { this.roomsIdMap = roomsIdMap; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(roomsIdMap == null ? 0 : roomsIdMap.size());
        if (roomsIdMap != null) {
            for (Map.Entry<Integer, Long> entry : roomsIdMap.entrySet()) {
                dest.writeInt(entry.getKey());
                // Entries go out in the HashMap's iteration order, which the reader does not rely
                // on, since each pair is put back by its own key.
                dest.writeLong(entry.getValue());
            }
        }
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<ChetRoomsIdMap> CREATOR = new Creator<ChetRoomsIdMap>() {
        @Override
        public ChetRoomsIdMap createFromParcel(Parcel in) { return new ChetRoomsIdMap(in); }

        @Override
        public ChetRoomsIdMap[] newArray(int size) { return new ChetRoomsIdMap[size]; }
    };
}
