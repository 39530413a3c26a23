package com.netflix.mediaclient.service.deviceauth.esn;

/** A source of the device's ESN (its {@link EsnBase} parts: model, manufacturer, serial...). */
public interface EsnProvider {
}
