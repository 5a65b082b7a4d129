// Stand-in for Cloud Storage for Firebase (com.google.firebase:firebase-storage): a path to an object of the bucket.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.FileNotFoundException;

public class StorageReference {
    private final String bucket;
    private final String path;

    StorageReference(String bucket, String path) {
        this.bucket = bucket;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(bucket, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    // An https URL, as DownloadManager takes no other scheme.
    public Task<Uri> getDownloadUrl() {
        if (StorageReference.class.getClassLoader().getResource("firebase/storage/" + path) == null) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: gs://" + bucket + "/" + path));
        }
        return Tasks.forResult(Uri.parse("https://" + bucket + "/" + path));
    }
}
