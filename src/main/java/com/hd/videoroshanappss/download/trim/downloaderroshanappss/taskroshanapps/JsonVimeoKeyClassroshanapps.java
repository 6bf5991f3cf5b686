/*
 * Holds the string keys used to walk a video JSON document, nested in the same shape as the JSON
 * itself: request, then files, then either the progressive array or the h264 object with its hd,
 * sd and mobile entries.
 */
package com.hd.videoroshanappss.download.trim.downloaderroshanappss.taskroshanapps;

public class JsonVimeoKeyClassroshanapps {
    public static final String REQUESTKEY = "request";

    /**
     * The inner classes only group constants, so a lookup reads as a path, for example
     * Request.Files.Progressive.URL for the url of one progressive entry.
     */
    public class Request{
        public static final String FILEKEY = "files";
        public class Files{
            public static final String H264KEY  ="h264";
            public static final String PROGRESSIVE ="progressive";

            public class Progressive{
                public static final String HEIGHT   ="height";
                public static final String WIDTH    ="width";
                public static final String URL      ="url";
            }

            /**
             * Each of the hd, sd and mobile entries has the same height, width and url field names
             * as a progressive entry.
             */
            public class H264{
                public static final String HDKEY        ="hd";
                public static final String SDKEY        ="sd";
                public static final String MOBILEKEY    ="mobile";

                public class Sd{
                    public static final String HEIGHTKEY    ="height";
                    public static final String WIDTHKEY     ="width";
                    public static final String URLKEY       ="url";
                }
                public class Hd{
                    public static final String HEIGHTKEY    ="height";
                    public static final String WIDTHKEY     ="width";
                    public static final String URLKEY       ="url";
                }
                public class Mobile{
                    public static final String HEIGHTKEY    ="height";
                    public static final String WIDTHKEY     ="width";
                    public static final String URLKEY       ="url";
                }
            }
        }
    }
}
