/*
 * Stand-in for the unserved orhanobut Logger library (R8-named z6.a in the first commit): the
 * logcat output BaseApplication adds with Logger.addLogAdapter. Nothing logs through Logger here,
 * so it has no members.
 */
package com.orhanobut.logger;

/**
 * Logcat output of Logger.
 */
public class AndroidLogAdapter {
}
