/*
 * Maps the root of a VMAP document: a required version attribute and the list of AdBreak elements
 * it holds, each read into a VmapAdBreak.
 */
package com.melnolor.gaianads.model;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "vmap:VMAP", strict = false)
public class VmapModel {

    /**
     * inline = true means AdBreak elements sit directly under the root with no wrapper element,
     * and each one becomes one list entry in document order.
     */
    @ElementList(name = "AdBreak", inline = true)
    private List<VmapAdBreak> vmapAdBreakList;

    @Attribute(name = "version")
    private String version;

    public List<VmapAdBreak> getVmapAdBreakList() {
        return vmapAdBreakList;
    }

    public void setVmapAdBreakList(List<VmapAdBreak> vmapAdBreakList) {
        this.vmapAdBreakList = vmapAdBreakList;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
