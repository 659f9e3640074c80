/*
 * Stand-in for the unserved Volcengine cloud-game SDK (no cloud stream here): told when the engine has initialised and prepared.
 */
package com.volcengine.cloudphone.apiservice.outinterface;

/**
 * Engine status callbacks, added with VeGameEngine.addCloudCoreManagerListener.
 */
public interface ICloudCoreManagerStatusListener {

    void onInitialed();

    void onPrepared();
}
