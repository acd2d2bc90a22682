// Stand-in for Cloud Firestore (not served by any registry): MetadataChanges.
package com.google.firebase.firestore;

public enum MetadataChanges {
    EXCLUDE
}
