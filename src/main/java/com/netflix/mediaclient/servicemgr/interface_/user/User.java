package com.netflix.mediaclient.servicemgr.interface_.user;

/** The signed-in account's user (UserInfo): its guid, the primary profile's name, membership. */
public interface User {
    String getProfileName();

    String getUserGuid();

    boolean isNonMember();
}
