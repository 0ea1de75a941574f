package com.cyberia.game.bean;

/** Answer of a recharge-record request (no screen asks for one yet). */
public class RechargeInfo {
}
