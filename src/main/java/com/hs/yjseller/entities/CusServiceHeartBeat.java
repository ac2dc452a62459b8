/*
 * Groups the customers reported by one heartbeat into two lists of Customer, one for new sessions
 * and one for customers transferred in; either list stays null until its setter is called.
 */
package com.hs.yjseller.entities;

import java.io.Serializable;
import java.util.List;

public class CusServiceHeartBeat implements Serializable{
    
    private List<Customer> newSessions;

    private List<Customer> transferIns;

    public List<Customer> getNewSessions() {
        return newSessions;
    }

    public void setNewSessions(List<Customer> newSessions) {
        this.newSessions = newSessions;
    }

    public List<Customer> getTransferIns() {
        return transferIns;
    }

    public void setTransferIns(List<Customer> transferIns) {
        this.transferIns = transferIns;
    }
}
