/*
 * Directory-tree node that carries an icon with its text; the text is also the user object, so the
 * node's default toString shows it.
 */
package zendetia;

import javax.swing.Icon;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * 目录树中带图标的节点
 *
 */
public class IconNode extends DefaultMutableTreeNode {

    private Icon icon;
    private String txt;

    public IconNode(Icon icon, String txt) {
        super(txt);
        this.icon = icon;
        this.txt = txt;
    }

    public Icon getIcon() {
        return icon;
    }

    public String getText() {
        return txt;
    }
}
