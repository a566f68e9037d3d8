// Stand-in for com.google.android.gms.tasks.OnSuccessListener (Play services tasks are not
// served here): part of the Firebase messaging stand-in.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
