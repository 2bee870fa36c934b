// Stand-in for MultiThreadDownload's DownloadRequest (com.aspsine): the URL to fetch and the folder and name to save it under.
package com.aspsine.multithreaddownload;

import java.io.File;

/**
 * The library's request also carries a description and a scannable flag; this stub keeps only the
 * URL, folder and name.
 */
public class DownloadRequest {

    final String uri;
    final File folder;
    final CharSequence name;

    private DownloadRequest(String uri, File folder, CharSequence name) {
        this.uri = uri;
        this.folder = folder;
        this.name = name;
    }

    public static class Builder {
        private String uri;
        private File folder;
        private CharSequence name;

        public Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder setFolder(File folder) {
            this.folder = folder;
            return this;
        }

        public Builder setName(CharSequence name) {
            this.name = name;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(uri, folder, name);
        }
    }
}
