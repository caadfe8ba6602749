/*
 * Holds one package offered under a product service: its name, ability, address, price, pay and
 * service modes, service time and team. The config field points to a UinProductServiceConfig,
 * which may list this package in its packageList, so the two objects can form a cycle.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinProductServicePackage implements Serializable {
    private String ability;
    private String address;
    /**
     * Only a reference; setting it does not add this package to that config's packageList.
     */
    private UinProductServiceConfig config;
    private String name;
    private String payMode;
    /**
     * price is text, so totals or comparisons need parsing first.
     */
    private String price;
    private String serviceMode;
    private String serviceTime;
    /**
     * teamId and teamName are set separately; nothing here keeps them matched.
     */
    private String teamId;
    private String teamName;

    public UinProductServicePackage() {
    }

    public String getAbility() {
        return ability;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public UinProductServiceConfig getConfig() {
        return config;
    }

    public void setConfig(UinProductServiceConfig config) {
        this.config = config;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPayMode() {
        return payMode;
    }

    public void setPayMode(String payMode) {
        this.payMode = payMode;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getServiceMode() {
        return serviceMode;
    }

    public void setServiceMode(String serviceMode) {
        this.serviceMode = serviceMode;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getTeamId() {
        return teamId;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
