package com.lornelix.core.model

/**
 * An error the VMS server answered with. (Minimal: the camera settings only tell it apart by type;
 * owned by area A1.)
 */
open class VMSError(message: String? = null) : RuntimeException(message)
