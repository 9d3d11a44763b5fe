/*
 * Pairs a display string with a flag saying whether it is selected.
 */
package evrovo.evnetia.com.lib_vk.model.dialog;

public class StringSelectDialogData {
    public String str;
    public boolean select;
}
