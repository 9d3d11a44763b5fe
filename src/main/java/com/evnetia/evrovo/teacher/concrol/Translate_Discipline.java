/*
 * Converts between numeric subject ids and their Chinese subject names, in both directions, with
 * the same four pairs.
 */
package com.evnetia.evrovo.teacher.concrol;

public class Translate_Discipline {

    private final static String YUWEN="语文";
    private final static String SHUXUE="数学";
    private final static String YINGYU="英语";
    private final static String LISHI="历史";

    /**
     * Ids outside 1 to 4 give an empty string.
     */
    public static String intToString(int id){
        String result="";
        switch (id){
            case 1:
                result=YUWEN;
                break;
            case 2:
                result=SHUXUE;
                break;
            case 3:
                result=YINGYU;
                break;
            case 4:
                result=LISHI;
                break;
        }
        return result;
    }

    /**
     * Unknown names give -1, and a null name throws NullPointerException because equals is called
     * on it.
     */
    public static int stringToint(String discipline){
        int result=-1;
        if (discipline.equals(YUWEN)){
            result=1;
        }else if (discipline.equals(SHUXUE)){
            result=2;
        }else if (discipline.equals(YINGYU)){
            result=3;
        }else if (discipline.equals(LISHI)){
            result=4;
        }
        return result;
    }

}
