package com.lornelix.core.ui.user.helpers;

/**
 * The state of a Resource: loaded, failed or still loading.
 */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
