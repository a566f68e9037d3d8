package com.lornelix.core.model.profile

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/** The account's password rules, handed to the change-password screen as a navigation argument. */
@Parcelize
class Rules : Parcelable, java.io.Serializable
