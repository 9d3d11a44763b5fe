/*
 * An xUtils database table named mytestdata with three plain fields.
 */
package com.evnetia.evrovo.teacher.test.model;

import org.xutils.db.annotation.Table;

@Table(name = "mytestdata",
        onCreated = "")
public class MyTestData extends EntityBase{


    public int a;
    public String b;
    public boolean c;

    @Override
    public String toString() {
        // For a=3, b="x", c=true this yields 3--x--true.
        return  a + "--" + b + "--" + c ;
    }
}
