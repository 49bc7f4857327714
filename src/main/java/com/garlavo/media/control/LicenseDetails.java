/*
 * Carries one stored license's expiry date, keyset id, remaining play time and activation flag;
 * this package fills the non-private fields, and isValid compares the expiry with the current
 * clock.
 */
package com.garlavo.media.control;

import java.util.Date;

public class LicenseDetails {

    private Date expiryDate;
    boolean active;
    byte[] keySetId;
    Long playTime;


    public LicenseDetails(Date expiryDate){
        this.expiryDate = expiryDate;
    }

    public Date getExpiryDate(){
        return expiryDate;
    }

    public byte[] getKeySetId(){
        return this.keySetId;
    }

    public Long getPlayTime(){
        return playTime;
    }

    public boolean isValid(){
        return expiryDate.getTime() > System.currentTimeMillis();
    }
}
