package welnetor.dialer.vault.hide.photos.videos;

final class RunImageTaskListener implements com.gummybutton.c_2{


    private ImageViewActivity activity;

    RunImageTaskListener(ImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        // Works on the file at the current pager position, passed as an absolute path.
        new ImageFileTask(this.activity).execute(new String[]{this.activity.files[this.activity.currentPosition].getAbsolutePath()});
    }
}
