// Stand-in for Cloud Firestore (not served by any registry): core.UserData.Source.
package com.google.firebase.firestore.core;

public enum UserDataSource {
    Set, MergeSet, Update
}
