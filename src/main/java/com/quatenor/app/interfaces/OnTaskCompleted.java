/*
 * Callback interface reporting a finished task's outcome as a Boolean.
 */
package com.quatenor.app.interfaces;

public interface OnTaskCompleted{
    void onTaskCompleted(Boolean result);
}
