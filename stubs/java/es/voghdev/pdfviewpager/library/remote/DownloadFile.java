// Stand-in for PdfViewPager's DownloadFile (es.voghdev.pdfviewpager.library.remote): the listener of a file download.
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {

    interface Listener {
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        void onProgressUpdate(int progress, int total);
    }
}
