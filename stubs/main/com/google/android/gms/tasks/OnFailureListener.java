// Stand-in for com.google.android.gms.tasks.OnFailureListener (Play services tasks are not
// served here): part of the Firebase messaging stand-in.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
