package cn.ad.code;

public interface EncodedStringConstants {

    String encodedString1 = StringDecryptor.decrypt("6I19lNmgieBWIxWQdrHmbA==");

    String encodedString2 = StringDecryptor.decrypt("H5ROeKWAjEKPWZGH9byKIA==");

    String encodedString3 = StringDecryptor.decrypt("3JYynNaTJyytEOTl/vbeVw==");

    String encodedString4 = StringDecryptor.decrypt("Ii0CHAZHzc8zwyNfLfA7LA==");

    String encodedString5 = StringDecryptor.decrypt("u5ZvoHghjeerJTZRs9FnXg==");

    String encodedString6 = StringDecryptor.decrypt("SdToY6MaYgcuOfbJuJpgeQ==");

    String encodedString7 = StringDecryptor.decrypt("mGYYelUHGo+Z/7G0vNos7A==");

    String encodedString8 = StringDecryptor.decrypt("doqeHQOwEO/WSQxRgto3dg==");

    String encodedString9 = StringDecryptor.decrypt("xInsrzVEBxhTC0bl0kVq3Q==");

    String encodedString10 = StringDecryptor.decrypt("4fYkJP9kAkzcSxeLb5nx0Q==");

    String encodedString11 = StringDecryptor.decrypt("VdJzzJncxdrqarxzWpa3Zg==");

    String encodedString12 = StringDecryptor.decrypt("MqYYxSVztRXmOuJStgn8uQ==");

    String encodedString13 = StringDecryptor.decrypt("NxITf2i2V64T35PbDl6+uw==");

    String encodedString14 = StringDecryptor.decrypt("ErYzJueMVsipxuJ+RvLphQ==");

    String encodedString15 = StringDecryptor.decrypt("xb/QIopKQ5H5JmOTb9zYIA==");

    String encodedString16 = StringDecryptor.decrypt("dpbXtxnWp96j/k5SR+6v+Q==");

    String encodedString17 = StringDecryptor.decrypt("3n1PmDKsDrVIENFylA7gdQ==");

    String encodedString18 = initEncodedString18();

    static String initEncodedString18() {
        StringDecryptor.decrypt("WOtFTQlgL5F7bSUPspY34g==");
        return StringDecryptor.decrypt("RDfi+pXHimOwPh43l82sBA==");
    }

    String adKey = StringDecryptor.PLACEHOLDER;
    String adListKey = StringDecryptor.PLACEHOLDER;
    String bidAdKey = StringDecryptor.PLACEHOLDER;
    String clickStateKey = StringDecryptor.PLACEHOLDER;
    String priceKey = StringDecryptor.PLACEHOLDER;
    String widthKey = StringDecryptor.PLACEHOLDER;
    String heightKey = StringDecryptor.PLACEHOLDER;
}
