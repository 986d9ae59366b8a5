/*
 * Stand-in for Android-Image-Cropper (com.theartofdev.edmodo.cropper): the library is not served by
 * the package registry. Written from this app's calls only.
 */
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

/** What to crop: the window's ratio and the output size. */
public class CropImageOptions implements Parcelable {
    /**
     * This stub defaults guidelines to ON, while the library's own CropImageOptions defaults them
     * to ON_TOUCH.
     */
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON;
    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    public boolean fixAspectRatio;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public int outputRequestWidth;
    public int outputRequestHeight;
    /** null: the crop keeps its size. */
    public CropImageView.RequestSizeOptions outputRequestSizeOptions;

    public CropImageOptions() {
    }

    protected CropImageOptions(Parcel in) {
        guidelines = CropImageView.Guidelines.values()[in.readInt()];
        cropShape = CropImageView.CropShape.values()[in.readInt()];
        fixAspectRatio = in.readByte() != 0;
        aspectRatioX = in.readInt();
        aspectRatioY = in.readInt();
        outputRequestWidth = in.readInt();
        outputRequestHeight = in.readInt();
        // A written -1 reads back as null; the library's own options default this field to
        // RequestSizeOptions.NONE rather than null.
        int sizeOptions = in.readInt();
        outputRequestSizeOptions = sizeOptions < 0 ? null : CropImageView.RequestSizeOptions.values()[sizeOptions];
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guidelines.ordinal());
        dest.writeInt(cropShape.ordinal());
        dest.writeByte((byte) (fixAspectRatio ? 1 : 0));
        dest.writeInt(aspectRatioX);
        dest.writeInt(aspectRatioY);
        dest.writeInt(outputRequestWidth);
        dest.writeInt(outputRequestHeight);
        dest.writeInt(outputRequestSizeOptions == null ? -1 : outputRequestSizeOptions.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
