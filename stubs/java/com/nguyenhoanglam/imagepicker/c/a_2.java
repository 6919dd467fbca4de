// Stand-in for the image-picker library's picked-media model (com.nguyenhoanglam.imagepicker),
// which no registry serves: a parcelable holding the file path, read with a().
package com.nguyenhoanglam.imagepicker.c;

import android.os.Parcel;
import android.os.Parcelable;

public class a_2 implements Parcelable {
    public static final Creator<a_2> CREATOR = new Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel in) {
            return new a_2(in.readString());
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };

    private final String path;

    public a_2(String path) {
        this.path = path;
    }

    public String a() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }
}
