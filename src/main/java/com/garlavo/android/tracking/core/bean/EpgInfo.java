package com.garlavo.android.tracking.core.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A channel's guide: its programs.
 */
public class EpgInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private final ArrayList<Epg> programs = new ArrayList<>();

    public EpgInfo(List<Epg> programs) {
        if (programs != null) {
            this.programs.addAll(programs);
        }
    }

    public List<Epg> getPrograms() {
        return programs;
    }
}
