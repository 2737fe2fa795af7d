/*
 * Maps an AdBreak element from a VMAP document with Simple XML. Each break has required breakType,
 * timeOffset and breakId attributes and one required AdSource, read into the nested VmapAdSource,
 * which in turn holds one AdTagURI. All values stay as raw strings: nothing here parses the time
 * offset or the flags. The only typed links are AdBreak to AdSource to AdTagURI, so callers step
 * down through getVmapAdSource and getAdTagURI to reach the tag's text.
 */
package com.melnolor.gaianads.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

@Root(name = "AdBreak", strict = false)
public class VmapAdBreak {

    /**
     * Required: an AdBreak without an AdSource child fails to read.
     */
    @Element(name = "AdSource")
    private VmapAdSource vmapAdSource;

    @Attribute(name = "breakType")
    private String breakType;

    /**
     * Kept as the raw attribute text; no time value is parsed here, so callers must interpret it.
     */
    @Attribute(name = "timeOffset")
    private String timeOffset;

    @Attribute(name = "breakId")
    private String breakId;

    public VmapAdSource getVmapAdSource() {
        return vmapAdSource;
    }

    public void setVmapAdSource(VmapAdSource vmapAdSource) {
        this.vmapAdSource = vmapAdSource;
    }

    public String getBreakType() {
        return breakType;
    }

    public void setBreakType(String breakType) {
        this.breakType = breakType;
    }

    public String getTimeOffset() {
        return timeOffset;
    }

    public void setTimeOffset(String timeOffset) {
        this.timeOffset = timeOffset;
    }

    public String getBreakId() {
        return breakId;
    }

    public void setBreakId(String breakId) {
        this.breakId = breakId;
    }

    /**
     * Leaves out the AdSource child, so logged breaks don't show the tag content.
     */
    @Override
    public String toString() {
        return "ClassPojo [breakType = " + breakType + ", timeOffset = " + timeOffset + ", breakId = " + breakId + "]";
    }

    /**
     * All three attributes and the AdTagURI child are required. allowMultipleAds and
     * followRedirects are plain strings, not booleans, so callers compare their text.
     */
    @Root(name = "AdSource", strict = false)
    public static class VmapAdSource {
        @Attribute(name = "id")
        private String id;

        @Attribute(name = "allowMultipleAds")
        private String allowMultipleAds;

        @Attribute(name = "followRedirects")
        private String followRedirects;

        @Element(name = "AdTagURI")
        private AdTagURI AdTagURI;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public AdTagURI getAdTagURI() {
            return AdTagURI;
        }

        public void setAdTagURI(AdTagURI AdTagURI) {
            this.AdTagURI = AdTagURI;
        }

        public String getAllowMultipleAds() {
            return allowMultipleAds;
        }

        public void setAllowMultipleAds(String allowMultipleAds) {
            this.allowMultipleAds = allowMultipleAds;
        }

        public String getFollowRedirects() {
            return followRedirects;
        }

        public void setFollowRedirects(String followRedirects) {
            this.followRedirects = followRedirects;
        }

        @Override
        public String toString() {
            return "ClassPojo [id = " + id + ", AdTagURI = " + AdTagURI + ", allowMultipleAds = " + allowMultipleAds + ", followRedirects = " + followRedirects + "]";
        }
    }

    /**
     * Keeps the default strict mode, so an attribute other than templateType inside AdTagURI makes
     * reading fail.
     */
    @Root(name = "AdTagURI")
    public static class AdTagURI {
        @Attribute(name = "templateType")
        private String templateType;

        @Text
        private String content;

        public String getTemplateType() {
            return templateType;
        }

        public void setTemplateType(String templateType) {
            this.templateType = templateType;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public String toString() {
            return "ClassPojo [content = " + content + ", templateType = " + templateType + "]";
        }
    }

}
