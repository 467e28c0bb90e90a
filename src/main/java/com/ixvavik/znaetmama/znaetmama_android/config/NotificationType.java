package com.ixvavik.znaetmama.znaetmama_android.config;

/**
 * How a zone notifies the parent. The wire value is the constant's name, both from getValue() and
 * from the default toString().
 */
public enum NotificationType {
    SMS, PUSH;

    public String getValue() {
        return name();
    }
}
