/*
 * Carries one int, tyope, set by the constructor and readable or replaceable through its
 * accessors.
 */
package com.galvania.event;

public class AddOnItemEven {
    private int tyope ;

    public AddOnItemEven(int tyope){
        this.tyope = tyope;
    }

    public int getTyope() {
        return tyope;
    }

    public void setTyope(int tyope) {
        this.tyope = tyope;
    }
}
