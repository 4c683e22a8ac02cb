/*
 * Keeps the last account set for logging; setLevel and setAccountName only log.
 */
package com.tendcloud.tenddata;

/** Stand-in for TalkingData's player account (see TalkingDataGA): it keeps the account given. */
public class TDGAAccount {
    private static TDGAAccount current;
    private final String accountId;

    private TDGAAccount(String accountId) {
        this.accountId = accountId;
    }

    public static TDGAAccount setAccount(String accountId) {
        current = new TDGAAccount(accountId);
        TalkingDataGA.report("setAccount " + accountId);
        return current;
    }

    static String accountId() {
        return current == null ? null : current.accountId;
    }

    public void setLevel(int level) {
        TalkingDataGA.report("setLevel " + level);
    }

    public void setAccountName(String accountName) {
        TalkingDataGA.report("setAccountName " + accountName);
    }
}
