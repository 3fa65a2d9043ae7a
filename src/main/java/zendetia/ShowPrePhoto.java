/*
 * Runnable for a thread: Init stores a file, a CardPhoto and an index, and run passes them to
 * cp.ShowPrePhoto, so Init must come first.
 */
package zendetia;

import com.lz.share.EZFile;

/**
 * 预览条中点击缩略图后，在线程里显示大图
 *
 */
public class ShowPrePhoto implements Runnable {

    private EZFile prePhotoEZfile;
    private CardPhoto cp;
    private int nPre;

    public void Init(EZFile f, CardPhoto cp, int nPre) {
        this.prePhotoEZfile = f;
        this.cp = cp;
        this.nPre = nPre;
    }

    @Override
    public void run() {
        cp.ShowPrePhoto(prePhotoEZfile, nPre);
    }
}
