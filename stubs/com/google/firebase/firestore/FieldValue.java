// Stand-in for Cloud Firestore (not served by any registry): FieldValue; DeleteFieldValue is its delete sentinel.
package com.google.firebase.firestore;

public abstract class FieldValue {
    public static final class DeleteFieldValue extends FieldValue {
    }
}
