package parcel;

public class CreatorFactory {
}
