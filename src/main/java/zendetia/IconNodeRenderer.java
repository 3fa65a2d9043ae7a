/*
 * Renders tree rows from IconNode values, taking the icon and text from the node itself. One row,
 * whose text equals a bundle label, gets a notice suffix and an orange background while
 * ezSharePCFrame reports lNewMaxTime above lMaxTime and isHidden is false. Any other value falls
 * back to the default rendering.
 */
package zendetia;

import java.awt.Color;
import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

public class IconNodeRenderer extends DefaultTreeCellRenderer {

    public IconNodeRenderer() {
        
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
        try {
            super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);

            Icon icon = ((IconNode) value).getIcon();
            String txt = ((IconNode) value).getText();
            setIcon(icon);
            setText(txt);
            leafIcon = getLeafIcon();
            
            if((ezSharePCFrame.bundle.getString("我的EZSHARE")).equals(txt) && ezSharePCFrame.lNewMaxTime > ezSharePCFrame.lMaxTime && !ezSharePCFrame.isHidden){
                // Runs the base renderer again and decorates the label it returns, so the suffix
                // and colour sit on top of freshly reset selection and focus state.
                Component component = super.getTreeCellRendererComponent(tree, "", selected, expanded, leaf, row, hasFocus);
                if (component instanceof JLabel) {
                    JLabel label = (JLabel)component;
                    label.setText(txt + ezSharePCFrame.bundle.getString("有新照片或视频"));

                   // Length is counted in bytes of the platform charset, so each wide character
                   // counts several bytes toward the 38-byte limit that triggers SetDirTreeSize.
                   if(label.getText().getBytes().length > 38){
                       ezSharePCFrame.SetDirTreeSize(300);                       
                   }
                    label.setIcon(icon);
                    label.setBackground(new Color(246, 172, 95));
                }
                return component;
            }
            return this;
        } catch (ClassCastException e) {
            // A value that is not an IconNode keeps whatever the first base call already set.
            return this;
        }

    }
}
