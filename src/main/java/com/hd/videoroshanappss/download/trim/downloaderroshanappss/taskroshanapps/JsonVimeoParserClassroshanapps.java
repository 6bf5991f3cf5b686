/*
 * Reads video stream entries out of a JSON document kept in one static instance. prepare() must be
 * called first: it finds the top-level request object and stores the instance, and getInstance()
 * returns it or throws IllegalAccessError when no document was prepared successfully.
 * getAllVideo() turns each element of request.files.progressive into a map with url, width and
 * height keys. getVideoMobile() and getVideoSd() read one such entry from request.files.h264. Each
 * getter catches JSONException and returns null instead of throwing.
 */
package com.hd.videoroshanappss.download.trim.downloaderroshanappss.taskroshanapps;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonVimeoParserClassroshanapps {
    /**
     * Shared by every caller, and each prepare() call replaces it.
     */
    private static JsonVimeoParserClassroshanapps CLASS_INSTANCE;

    private JSONObject json_object;
    /**
     * Looked up once in the constructor so each getter starts from request. A missing request key
     * throws JSONException here, which prepare() catches.
     */
    private JSONObject request;

    /**
     * Private, so instances come only from prepare().
     */
    private JsonVimeoParserClassroshanapps(JSONObject object) throws JSONException {
        this.json_object = object;
        this.request = json_object.getJSONObject(JsonVimeoKeyClassroshanapps.REQUESTKEY);
    }

    /**
     * On a JSONException CLASS_INSTANCE is cleared, so getInstance() throws until the next good
     * prepare() and never returns an earlier document's data.
     */
    public static void prepare(JSONObject json_data){
        try{
            CLASS_INSTANCE = new JsonVimeoParserClassroshanapps(json_data);
        }catch (JSONException e){
            e.printStackTrace();
            CLASS_INSTANCE = null;
        }
    }

    public static JsonVimeoParserClassroshanapps getInstance(){
        if(CLASS_INSTANCE == null){
            throw new IllegalAccessError("JsonPaser has null data. Must call prepare() first");
        }else{
            return CLASS_INSTANCE;
        }
    }


    /**
     * Example: a progressive array of two objects gives a list of two maps, each holding that
     * object's url, width and height as Strings under the keys "url", "width" and "height".
     */
    public ArrayList<HashMap<String, String>> getAllVideo(){

        ArrayList<HashMap<String , String>> arr=new ArrayList<>();

        try {
            JSONArray mProgress=request.getJSONObject(JsonVimeoKeyClassroshanapps.Request.FILEKEY).getJSONArray(JsonVimeoKeyClassroshanapps.Request.Files.PROGRESSIVE);

            for (int i=0;i<mProgress.length();i++){
                HashMap<String, String> map=new HashMap<>();

                JSONObject object=mProgress.getJSONObject(i);
                String url=object.getString(JsonVimeoKeyClassroshanapps.Request.Files.Progressive.URL);
                String width=object.getString(JsonVimeoKeyClassroshanapps.Request.Files.Progressive.WIDTH);
                String height=object.getString(JsonVimeoKeyClassroshanapps.Request.Files.Progressive.HEIGHT);

                map.put("url",url);
                map.put("width",width);
                map.put("height",height);

                arr.add(map);
            }


        }catch (JSONException e){
            e.printStackTrace();
           arr=null;
        }

        return arr;
    }

    public HashMap<String , String> getVideoMobile(){

        HashMap<String, String> map=new HashMap<>();
        try {

            // If files or h264 is missing, this throws and the method returns null from the catch
            // block.
            JSONObject mH264 =request.getJSONObject(JsonVimeoKeyClassroshanapps.Request.FILEKEY).getJSONObject(JsonVimeoKeyClassroshanapps.Request.Files.H264KEY);

            // When h264 has no mobile entry, the method skips to the final return null.
            if (mH264.has(JsonVimeoKeyClassroshanapps.Request.Files.H264.MOBILEKEY)){
                JSONObject mMobile=mH264.getJSONObject(JsonVimeoKeyClassroshanapps.Request.Files.H264.MOBILEKEY);

                for (int i=0;i<mMobile.length();i++){
                    // Reads url, height and width from the mobile object; a missing key throws and
                    // the method returns null.
                    String url=mMobile.getString(JsonVimeoKeyClassroshanapps.Request.Files.H264.Mobile.URLKEY);
                    String height=mMobile.getString(JsonVimeoKeyClassroshanapps.Request.Files.H264.Mobile.HEIGHTKEY);
                    String width=mMobile.getString(JsonVimeoKeyClassroshanapps.Request.Files.H264.Mobile.WIDTHKEY);

                    map.put("url",url);
                    map.put("height",height);
                    map.put("width",width);

                }

                return map;

            }
        }catch (JSONException e){
            e.printStackTrace();
            return null;
        }

        return null;
    }

    public HashMap<String , String> getVideoSd(){

        HashMap<String, String> map=new HashMap<>();
        try {

            JSONObject mH264 =request.getJSONObject(JsonVimeoKeyClassroshanapps.Request.FILEKEY).getJSONObject(JsonVimeoKeyClassroshanapps.Request.Files.H264KEY);

            // When h264 has no sd entry, the method skips to the final return null.
            if (mH264.has(JsonVimeoKeyClassroshanapps.Request.Files.H264.SDKEY)){
                JSONObject mSd=mH264.getJSONObject(JsonVimeoKeyClassroshanapps.Request.Files.H264.SDKEY);

                for (int i=0;i<mSd.length();i++){
                    // Reads url, height and width from the sd object; a missing key throws and the
                    // method returns null.
                    String url=mSd.getString(JsonVimeoKeyClassroshanapps.Request.Files.H264.Sd.URLKEY);
                    String height=mSd.getString(JsonVimeoKeyClassroshanapps.Request.Files.H264.Sd.HEIGHTKEY);
                    String width=mSd.getString(JsonVimeoKeyClassroshanapps.Request.Files.H264.Sd.WIDTHKEY);

                    map.put("url",url);
                    map.put("height",height);
                    map.put("width",width);

                }

                return map;

            }
        }catch (JSONException e){
            e.printStackTrace();
            return null;
        }

        return null;
    }




}
