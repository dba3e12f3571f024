/*
 * Parcelable, so whole entries can travel between activities. writeToParcel and the private
 * constructor must keep the same field order, since a Parcel is read back in the order it was
 * written.
 */
package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * An on-call worker, with the dates of the call being prepared and whether the worker is picked.
 */
public final class WorkerEntry implements Parcelable {
    public long id;
    /**
     * Empty defaults keep a new entry's text fields non-null.
     */
    public String name = "";
    public String companyTaxCode = "";
    public String communicationCode = "";
    public Date startDate;
    public Date endDate;
    public boolean selected;

    public WorkerEntry() {
    }

    private WorkerEntry(Parcel in) {
        id = in.readLong();
        name = in.readString();
        companyTaxCode = in.readString();
        communicationCode = in.readString();
        startDate = readDate(in);
        endDate = readDate(in);
        // selected travels as the int 1 or 0.
        selected = in.readInt() == 1;
    }

    /**
     * Long.MIN_VALUE marks a missing date, because writeLong cannot carry null: a null endDate is
     * written as Long.MIN_VALUE and read back as null.
     */
    private static Date readDate(Parcel in) {
        long time = in.readLong();
        return time == Long.MIN_VALUE ? null : new Date(time);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id);
        out.writeString(name);
        out.writeString(companyTaxCode);
        out.writeString(communicationCode);
        out.writeLong(startDate == null ? Long.MIN_VALUE : startDate.getTime());
        out.writeLong(endDate == null ? Long.MIN_VALUE : endDate.getTime());
        out.writeInt(selected ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable requires this CREATOR, which Android uses to rebuild entries, for instance from
     * an Intent extra.
     */
    public static final Creator<WorkerEntry> CREATOR = new Creator<WorkerEntry>() {
        @Override
        public WorkerEntry createFromParcel(Parcel in) {
            return new WorkerEntry(in);
        }

        @Override
        public WorkerEntry[] newArray(int size) {
            return new WorkerEntry[size];
        }
    };
}
