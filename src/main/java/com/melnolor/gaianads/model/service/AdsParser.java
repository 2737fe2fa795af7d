/*
 * Loads a VMAP document from an HTTP endpoint, a bundled asset, a cached file or a given string.
 * It maps each ad break's time offset to its ad tag URI and reports that map through
 * AdResponseListener.onSuccess with an empty time type. Single VAST ad responses are fetched with
 * Retrofit and the Simple XML converter. parseBreakAds delivers one model and then builds a
 * tracking hit. parseAds stores each result in adsMAp and walks vmapAdBreaks one index at a time
 * through the shared position field. That chain reads vmapAdBreaks, so one of the VMAP loaders
 * must have filled it first.
 */
package com.melnolor.gaianads.model.service;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.melnolor.gaianads.model.AdsModel;
import com.melnolor.gaianads.model.VmapAdBreak;
import com.melnolor.gaianads.model.VmapModel;
import com.melnolor.gaianads.model.listeners.AdResponseListener;
import com.melnolor.gaianads.model.listeners.JsonListner;
import com.melnolor.gaianads.model.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * Implements JsonListner so hitTrackingUrl can pass this object to JSONTask as its listener.
 */
public class AdsParser implements JsonListner {
private Context context;
    private AdResponseListener adResponseListener;
   /**
    * Base URL for both VMAP requests; a base URL with path segments must end with '/' or
    * Retrofit's builder throws IllegalArgumentException.
    */
   private String url;
   /**
    * Relative path appended to url by getVmapData; only the first constructor sets it.
    */
   private String request;
    private static final String TAG="AdsParser";
    private  static  final  String fileName="vmap.xml";
    /**
     * VAST models from the per-break chain, keyed by "start", "end" or an offset in milliseconds,
     * the same keys adsBreakMap uses.
     */
    private HashMap<String,AdsModel> adsMAp=new HashMap<>();
    /**
     * HH:MM:SS followed by any single character and three digits; the '.' is unescaped, so
     * "00:00:05,250" matches as well as "00:00:05.250".
     */
    private static Pattern pattern = Pattern.compile("(\\d{2}):(\\d{2}):(\\d{2}).(\\d{3})");
    /**
     * Break list from the latest VMAP load; the per-break chain indexes it through position.
     */
    private List<VmapAdBreak> vmapAdBreaks;
    /**
     * Time key to trimmed ad tag URI; adsBreakMdleParsing only adds to it and never clears it, so
     * keys from an earlier load stay unless overwritten.
     */
    private HashMap<String,String> adsBreakMap=new HashMap<>();
    /**
     * Index into vmapAdBreaks of the break most recently queued by the chain; it is only
     * incremented, never reset.
     */
    private int position=0;
    private String trackingUlr;
    /**
     * The token and the three path values are used by getDynamicVmap and are set only by the
     * second constructor.
     */
    private String token;
    private String ecoID;
    private String contentID;
    private String contentType;
    private  String econame;

    /**
     * Prepares getVmapData: url is the base and request the relative path.
     */
    public AdsParser(Context context, AdResponseListener adResponseListener, String url, String request) {
        this.context = context;
        this.adResponseListener = adResponseListener;
        this.url = url;
        this.request = request;
    }
    /**
     * Prepares getDynamicVmap: the token goes into a request header and ecoID, contentType and
     * contentID fill the breakInfo path; econame is only stored.
     */
    public AdsParser(Context context, AdResponseListener adResponseListener, String url,String econame,String ecoID, String contentType, String contentID,String token) {
        this.context = context;
        this.adResponseListener = adResponseListener;
        this.url = url;
        this.token=token;
        this.econame=econame;
        this.ecoID=ecoID;
        this.contentType=contentType;
        this.contentID=contentID;
    }

    /**
     * Fetches one VAST response from baseUrl plus extension with hls=true. A non-null body is
     * stored in adsMAp under timeType, and the next break is queued through adBreakParsing. With
     * three breaks and position 0, two successes move position to 1 and then 2, where the chain
     * stops. A null body ends the chain without any listener call.
     */
    public void parseAds(final String timeType,String baseUrl,String extension) {


        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(SimpleXmlConverterFactory.create())
                    .build();


            RestfulService restfulService=retrofit.create(RestfulService.class);
            // extension becomes the relative path under baseUrl; the value of
            // Utils.getIPAddress(true) is sent as the deviceIp query.
            Call<AdsModel> call=restfulService.getADS(extension, Utils.getIPAddress(true),true);
            call.enqueue(new Callback<AdsModel>() {
                @Override
                public void onResponse(Call<AdsModel> call, Response<AdsModel> response) {
                    if(response.body()!=null)
                    {
                        AdsModel adsModel= response.body();

                        adsMAp.put(timeType,adsModel);
                        // Stops after the last index; the chain's results stay in adsMAp and the
                        // listener gets no success call from it.
                        if(position!=vmapAdBreaks.size()-1)
                        {
                            position++;
                            adBreakParsing(position);
                        }
                    }
                }

                @Override
                public void onFailure(Call<AdsModel> call, Throwable t) {
                    Log.e(TAG, t.toString());
                    adResponseListener.onError(t.toString());
                }
            });

        }
        catch (Exception e) {
            // Errors raised while building the call, such as a base URL Retrofit rejects, are
            // caught here rather than in onFailure.
            e.getMessage();
            e.printStackTrace();
            adResponseListener.onError(e.getMessage());
        }
    }
    /**
     * Reads the bundled vmap.xml in one read sized by available(). It parses the content with
     * Simple XML in non-strict mode, so unknown elements are ignored, and hands the breaks to
     * adsBreakMdleParsing. Any read or parse error goes to onError.
     */
    public void getVmapFromAssets()
    {
        AssetManager assetManager=context.getAssets();
        try (InputStream inputStream= assetManager.open(fileName)) {
            int size=inputStream.available();
            byte[]buffer=new byte[size];
            inputStream.read(buffer);
            String vmapContent=new String(buffer);
            Serializer serializer = new Persister();
            VmapModel vmapModel = serializer.read(VmapModel.class, new StringReader(vmapContent),false);
           vmapAdBreaks=vmapModel.getVmapAdBreakList();
            adsBreakMdleParsing();
        } catch (Exception e) {
            e.printStackTrace();
            adResponseListener.onError(e.getMessage());
        }

    }
    /**
     * Maps every break to its trimmed ad tag URI under "start", "end" or its offset converted to
     * milliseconds, then reports the whole map once. A break at "00:00:10.000" lands under
     * "10000"; two breaks with the same offset keep the later URI. With no breaks the listener
     * still gets onSuccess with whatever the map already holds.
     */
    private void adsBreakMdleParsing()
    {
        for(int i=0;i<vmapAdBreaks.size();i++)
        {

            // Offsets are compared exactly, so "Start" falls to the millisecond branch, where
            // getTimeMills throws NumberFormatException on it.
            if(vmapAdBreaks.get(i).getTimeOffset().equals("start")) {
                String adUrl = vmapAdBreaks.get(i).getVmapAdSource().getAdTagURI().getContent().trim();
                adsBreakMap.put("start", adUrl);
            }
            else if(vmapAdBreaks.get(i).getTimeOffset().equals("end"))
            {
                String adUrl = vmapAdBreaks.get(i).getVmapAdSource().getAdTagURI().getContent().trim();
                adsBreakMap.put("end", adUrl);
            }
            else
            {
                String adUrl = vmapAdBreaks.get(i).getVmapAdSource().getAdTagURI().getContent().trim();
                adsBreakMap.put(getTimeMills(vmapAdBreaks.get(i).getTimeOffset()), adUrl);
            }
        }

        adResponseListener.onSuccess("", adsBreakMap);
    }
    private void adBreakParsing(int position) {
        if(vmapAdBreaks.get(position).getTimeOffset().equals("start"))
        {
            String adUrl = vmapAdBreaks.get(position).getVmapAdSource().getAdTagURI().getContent().trim();
            ;
            String baseUrl = adUrl.substring(0, adUrl.lastIndexOf("/") + 1);
            String extn = adUrl.substring(adUrl.lastIndexOf("/") + 1, adUrl.length());
            Log.d(TAG, ":bas:" + baseUrl + "::extn::" + extn);
            parseAds( "start",baseUrl, extn);
        }
        else if(vmapAdBreaks.get(position).getTimeOffset().equals("end"))
        {
            String adUrl = vmapAdBreaks.get(position).getVmapAdSource().getAdTagURI().getContent().trim();
            ;
            String baseUrl = adUrl.substring(0, adUrl.lastIndexOf("/") + 1);
            String extn = adUrl.substring(adUrl.lastIndexOf("/") + 1, adUrl.length());
            Log.d(TAG, ":bas:" + baseUrl + "::extn::" + extn);
            parseAds( "end",baseUrl, extn);
        }
        else
        {
            String adUrl = vmapAdBreaks.get(position).getVmapAdSource().getAdTagURI().getContent().trim();
            String baseUrl = adUrl.substring(0, adUrl.lastIndexOf("/") + 1);
            String extn = adUrl.substring(adUrl.lastIndexOf("/") + 1, adUrl.length());
            Log.d(TAG, ":bas:" + baseUrl + "::extn::" + extn);
            // Timed breaks use the millisecond string as their adsMAp key, matching the keys
            // adsBreakMap gets for the same break.
            parseAds(getTimeMills(vmapAdBreaks.get(position).getTimeOffset())+"",baseUrl, extn);
        }
    }
    /**
     * Function to get time from timeoffset
     */
    private String getTimeMills(String timeOffset)
    {
        // Returns the offset as total milliseconds in a decimal string: "01:02:03.456" matches the
        // pattern and gives 3600000 + 120000 + 3000 + 456 = 3723456.
        Matcher matcher = pattern.matcher(timeOffset);
        // Fallback for offsets the pattern rejects: "0:05:00" splits into three parts and gives
        // 300000 with no millisecond part, while a fractional seconds part such as "05.5" makes
        // Long.parseLong throw NumberFormatException.
        String time2mills[]=timeOffset.split(":");
        // HH:MM:SS.mmm has no fourth ':'-separated part, so take the parts from the pattern
        if (matcher.matches()) {
            time2mills = new String[]{matcher.group(1), matcher.group(2), matcher.group(3), matcher.group(4)};
        }
        // Each part is parsed as a long, so the multiplications are done in long arithmetic.
        long hourMills=Long.parseLong(time2mills[0])*60*60*1000;
        long miniutesMills=Long.parseLong(time2mills[1])*60*1000;
        long secondsMills=Long.parseLong(time2mills[2])*1000;
        // A fourth part exists only when the pattern matched, and its three digits are already
        // milliseconds.
        long millis=time2mills.length>3?Long.parseLong(time2mills[3]):0;

        String mills=""+(hourMills+miniutesMills+secondsMills+millis);
        return mills;
    }
    /**
     * Parses a VMAP document given as a string and reports its breaks like the other loaders; a
     * null string and any parse error are both reported as "Failure", without the exception
     * message.
     */
    public void parseAdsFromBreakInfo(String response)
    {
        if(response!=null)
        {
            try {
                Serializer serializer = new Persister();
                VmapModel vmapModel = serializer.read(VmapModel.class, new StringReader(response),false);
                vmapAdBreaks=vmapModel.getVmapAdBreakList();
                adsBreakMdleParsing();
            } catch (Exception e) {
                e.printStackTrace();
                adResponseListener.onError("Failure");
            }
        }
        else {
            adResponseListener.onError("Failure");
        }
    }

    /**
     * Reads the bundled vast.xml, stores it in adsMAp under timeType and advances the break chain
     * the same way a successful parseAds response does.
     */
    private void parseAdsFromAssets(final String timeType)
    {
        AssetManager assetManager=context.getAssets();
        try (InputStream inputStream= assetManager.open("vast.xml")) {
            int size=inputStream.available();
            byte[]buffer=new byte[size];
            inputStream.read(buffer);
            String vmapContent=new String(buffer);
            Serializer serializer = new Persister();
            AdsModel adsModel = serializer.read(AdsModel.class, new StringReader(vmapContent),false);
            adsMAp.put(timeType,adsModel);
            if(position!=vmapAdBreaks.size()-1)
            {
                position++;
                adBreakParsing(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
            adResponseListener.onError(e.getMessage());
        }
    }
    /**
     * Fetches one VAST response with hls=false. On status 200 or 201 with a body, it hands the
     * model to onSuccess(AdsModel) and then builds the tracking hit from the same baseUrl. It
     * never touches adsMAp or position. userID and deviceID are used only in the tracking query.
     */
    public void parseBreakAds(String timeType,String baseUrl,String extension,final String userID,final String deviceID)
    {


        try {
            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(SimpleXmlConverterFactory.create())
                    .build();


            RestfulService restfulService=retrofit.create(RestfulService.class);
            Call<AdsModel> call=restfulService.getADS(extension, Utils.getIPAddress(true),false);
            call.enqueue(new Callback<AdsModel>() {
                @Override
                public void onResponse(Call<AdsModel> call, Response<AdsModel> response) {
                    if(response.body()!=null)
                    {
                        // Retrofit fills body only for 2xx replies, so this narrows success to 200
                        // and 201; any other 2xx with a body goes to onError with its status
                        // message.
                        if(response.code()==200 || response.code()==201)
                        {
                            AdsModel adsModel = response.body();
                            adResponseListener.onSuccess(adsModel);
                            // The listener is called first, so an exception while building the
                            // tracking URL comes after the ad has been delivered.
                            hitTrackingUrl(userID, baseUrl, adsModel, deviceID);
                        }
                        else {
                            adResponseListener.onError(response.message());
                        }
                    }
                    else {
                        // A missing body, which includes every non-2xx reply, is reported with an
                        // empty message.
                        adResponseListener.onError("");
                    }
                }

                @Override
                public void onFailure(Call<AdsModel> call, Throwable t) {
                    Log.e(TAG, t.toString());
                    adResponseListener.onError(t.toString());
                }
            });

        }
        catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            adResponseListener.onError(e.getMessage());
        }
    }

    /**
     * Appends the ids taken from the ad request URL, the first inner ad's id and device details to
     * that ad's tracking URL. The result goes to a JSONTask with method "POST" and this object as
     * listener.
     */
    public void hitTrackingUrl(String userID,String url,AdsModel adsModel,String deviceID)
    {
        String[] root=url.replace("http://","").replace("https://","").split("/");
        String tenantId=root[1];
        String publisherid=root[2];
        String adspaceid=root[3];
         // Only the first inner ad is used; the parameters below all begin with '&', which
         // presumes the tracking URL already has a query string.
         trackingUlr=adsModel.getInnerAdsModels().get(0).getTrackingEvents().getTrackingUrl();
        StringBuilder stringBuilder=new StringBuilder(trackingUlr);
        stringBuilder.append("&tenantID="+tenantId);
        stringBuilder.append("&pubID="+publisherid);
        stringBuilder.append("&adspaceID="+adspaceid);
        stringBuilder.append("&userID="+userID);
        stringBuilder.append("&adID="+adsModel.getInnerAdsModels().get(0).getAdId());
        stringBuilder.append("&deviceType=android");
        stringBuilder.append("&deviceID="+deviceID);
        stringBuilder.append("&ip="+ Utils.getIPAddress(true));
        stringBuilder.append("&mac="+ Utils.getMACAddress(null));
        Log.d(TAG,"::"+stringBuilder);
        trackingUlr=stringBuilder.toString();
        JSONTask jsonParser=new JSONTask(trackingUlr,null,"POST",this);
        jsonParser.execute();
    }

    /**
     * Only logs the tracking reply; a null response is ignored.
     */
    @Override
    public void onResponse(Object response) {
        if(response!=null)
        {
            Log.d(TAG,"response"+response.toString());
        }
    }

    /**
     * Requests url plus request as a VMAP document. On status 200 or 201 with a body, its breaks
     * go through adsBreakMdleParsing; other statuses, a missing body and transport failures go to
     * onError. Needs the first constructor, the only one that sets request.
     */
    public void getVmapData()
    {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                 .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();
        RestfulService restfulService = retrofit.create(RestfulService.class);
        Call<VmapModel> call = restfulService.getVmapAds(request);
        call.enqueue(new Callback<VmapModel>() {
            @Override
            public void onResponse(Call<VmapModel> call, Response<VmapModel> response) {
                if (response.body() != null) {
                    if(response.code()==200|| response.code()==201) {
                        VmapModel vmapModel = response.body();
                        vmapAdBreaks = vmapModel.getVmapAdBreakList();
                        adsBreakMdleParsing();
                    }
                    else {
                        adResponseListener.onError(response.message());
                    }
                }
                else {
                    // Retrofit leaves body null for non-2xx replies, so HTTP errors usually arrive
                    // here with the reason phrase as message.
                    adResponseListener.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<VmapModel> call, Throwable t) {
                adResponseListener.onError(t.getMessage());
            }
        });

    }

    /**
     * Same flow as getVmapData, but the path is ecoID/contentType/contentID/breakInfo under url.
     * headermap, holding the token, is passed to Utils.get_HTTPClient for the client. Needs the
     * second constructor, the only one that sets these fields.
     */
    public void getDynamicVmap()
    {
        Map<String,String> headermap=new HashMap<>();
        headermap.put("token",this.token);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(Utils.get_HTTPClient(headermap))
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .build();
        RestfulService restfulService = retrofit.create(RestfulService.class);
        Call<VmapModel> call = restfulService.getBreakInfo(ecoID,contentType,contentID);
        call.enqueue(new Callback<VmapModel>() {
            @Override
            public void onResponse(Call<VmapModel> call, Response<VmapModel> response) {
                if (response.body() != null) {
                    if(response.code()==200|| response.code()==201) {
                        VmapModel vmapModel = response.body();
                        vmapAdBreaks = vmapModel.getVmapAdBreakList();
                        adsBreakMdleParsing();
                    }
                    else {
                        adResponseListener.onError(response.message());
                    }
                }
                else {
                    adResponseListener.onError(response.message());
                }
            }

            @Override
            public void onFailure(Call<VmapModel> call, Throwable t) {
                adResponseListener.onError(t.getMessage());
            }
        });

    }

    /**
     * Streams a response body into vmap.xml in the app cache directory in 4096-byte chunks,
     * replacing any earlier file. Returns true only after all bytes are written and flushed; an
     * I/O error calls onError and returns false. readFromFile reads the same path.
     */
    private boolean writeResponseBodyToDisk(ResponseBody body) {
        boolean ss=false;
        try {
            File futureStudioIconFile = new File(context.getCacheDir() +File.separator + fileName);
            Log.d(TAG,"Filepath::"+futureStudioIconFile.getAbsolutePath());
            InputStream inputStream = null;
            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];

                // contentLength() is -1 when the length is unknown, which only affects the
                // progress log.
                long fileSize = body.contentLength();
                long fileSizeDownloaded = 0;

                inputStream = body.byteStream();
                outputStream = new FileOutputStream(futureStudioIconFile);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1) {
                        break;
                    }

                    outputStream.write(fileReader, 0, read);

                    fileSizeDownloaded += read;
                    Log.d(TAG, "file download: " + fileSizeDownloaded + " of " + fileSize);
                }

                outputStream.flush();
                ss=true;


            } catch (IOException e) {
                ss=false;
                adResponseListener.onError(e.getMessage());
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            adResponseListener.onError(e.getMessage());
            ss=false;
        }
        return ss;
    }
    /**
     * Reads the cached vmap.xml line by line, joins the lines without separators and parses the
     * result like the asset loader, so text spanning lines runs together. A missing file or parse
     * error goes to onError.
     */
    private void readFromFile() {

        BufferedReader br = null;
        try {
            File currentFile = new File(context.getCacheDir() + File.separator + fileName);
            br=new BufferedReader(new InputStreamReader(new FileInputStream(currentFile)));
            StringBuffer output= new StringBuffer();
            String line;
            while ((line=br.readLine())!= null) {
                output.append(line);
            }

            String vmapContent=output.toString();
            Log.d(TAG,output.toString());
            Serializer serializer = new Persister();
             VmapModel vmapModel = serializer.read(VmapModel.class, new StringReader(vmapContent),false);
            vmapAdBreaks=vmapModel.getVmapAdBreakList();
            adsBreakMdleParsing();

        }catch(Exception ex) {
            ex.printStackTrace();
            adResponseListener.onError(ex.getMessage());
        }finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
