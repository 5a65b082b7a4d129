// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage): the bucket's objects are class-path files under firebase/storage/.
package com.google.firebase.storage;

public class FirebaseStorage {
    private final String bucket;

    private FirebaseStorage(String bucket) {
        this.bucket = bucket;
    }

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage("storage-bucket.example");
    }

    // url is gs://<bucket>/
    public static FirebaseStorage getInstance(String url) {
        return new FirebaseStorage(url.replaceFirst("^gs://", "").split("/")[0]);
    }

    public StorageReference getReference() {
        return new StorageReference(bucket, "");
    }
}
