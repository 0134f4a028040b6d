/*
 * A Parcelable.Creator whose target type is picked by the kind given at construction.
 * createFromParcel builds the object by assigning its public fields in a strict order, and
 * newArray returns a typed array for the same kind. A Parcel holds no field names, so reading out
 * of order would silently put values in the wrong fields.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.form.ParcelableInfo;
import app.form.ParcelableItemData;
import app.form.SortableItem;
import fr.ixneria.it.tools.ProfilCellType;
import fr.ixneria.it.tools.Screen;

/**
 * One Parcelable.Creator for several types of the forms, chosen by a number: 6 rebuilds a
 * ParcelableItemData, 7 a ParcelableInfo, 8 a SortableItem. Each reads its fields in the order
 * that the type's writeToParcel wrote them.
 */
public final class CreatorFactory implements Parcelable.Creator {
    private final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 6: {
                ParcelableItemData data = new ParcelableItemData();
                // readSerializable returns Object, so the cast fails if a different Serializable
                // was written in this slot.
                data.status = (ProfilCellType) in.readSerializable();
                data.title = in.readString();
                // CharSequence fields go through the TextUtils creator, which keeps styled spans;
                // each call consumes exactly one written sequence.
                data.primaryText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
                data.secondaryText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
                data.footerText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
                data.helpText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
                data.extraText = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
                // A boolean travels as a byte, and any non-zero value reads as true.
                data.visible = in.readByte() != 0;
                return data;
            }
            case 7: {
                ParcelableInfo info = new ParcelableInfo();
                info.id = in.readString();
                info.name = in.readString();
                info.code = in.readString();
                info.selected = in.readByte() != 0;
                // Screen.valueOf throws IllegalArgumentException for a name that is not in the
                // enum, and NullPointerException for a null string.
                info.type = Screen.valueOf(in.readString());
                info.active = in.readByte() != 0;
                info.extra = in.readString();
                return info;
            }
            case 8: {
                SortableItem item = new SortableItem();
                item.id = in.readString();
                item.sortKey = in.readString();
                // This type's flag is read as an int rather than a byte, so it must have been
                // written with writeInt.
                item.checked = in.readInt() != 0;
                return item;
            }
            default:
                // An unknown kind fails as soon as something is read.
                throw new IllegalArgumentException("Type de Parcelable inconnu : " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 6:
                return new ParcelableItemData[size];
            case 7:
                return new ParcelableInfo[size];
            case 8:
                return new SortableItem[size];
            default:
                // For an unknown kind, newArray still returns a plain Object array instead of
                // failing.
                return new Object[size];
        }
    }
}
