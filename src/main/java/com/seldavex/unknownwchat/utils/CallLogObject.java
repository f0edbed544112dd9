/*
 * Declares a call-log entry with settable number, type, date and duration, plus getters including
 * getContactName and getCoolDuration.
 */
package com.seldavex.unknownwchat.utils;

public interface CallLogObject {
    void setNumber(String number);

    void setType(int type);

    void setDate(long date);

    void setDuration(int duration);

    String getNumber();

    String getContactName();

    int getType();

    long getDate();

    int getDuration();

    String getCoolDuration();
}
