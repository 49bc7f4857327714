/*
 * Sends a new playlist order to /playlist/order with code "70066" as one "type-ids" string plus an
 * optional playlist name. The nested Builder collects program, game and channel ids, dropping
 * repeats within each kind, and also takes a name. Its create method prefixes each id with its
 * kind, joins them with programs first, then games, then channels, and passes the name along.
 */
package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import com.garlavo.services.util.NLSUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NLSPOrderPlaylistRequest extends NLSPersonalizeOperationRequest
{
    private String typeIds;
    private String name;

    public NLSPOrderPlaylistRequest(String typeIds)
    {
        // Leaves the name null, so only "type-ids" is sent unless setName is called later.
        this(typeIds, null);
    }

    public NLSPOrderPlaylistRequest(String typeIds, String name)
    {
        this.typeIds = typeIds;
        this.name = name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public Map<String, String> getDefaultParams()
    {
        Map<String, String> values = new HashMap<>();
        if (!TextUtils.isEmpty(typeIds))
        {
            values.put("type-ids", typeIds);
        }
        // A null or empty name is left out, so the same order can be sent with or without a name.
        if (!TextUtils.isEmpty(name))
        {
            values.put("name", name);
        }
        return values;
    }

    @Override
    public String getCode()
    {
        return "70066";
    }

    @Override
    public String getMethodName()
    {
        return "/playlist/order";
    }

    @Override
    public String toString()
    {
        return "NLSPOrderPlaylistRequest{"
                + "typeIds='" + typeIds + '\''
                + ", name='" + name + '\''
                + '}';
    }

    public static class Builder
    {
        private List<String> programs;
        private List<String> games;
        private List<String> channels;
        /**
         * Passed to the request as it is at create time, null included.
         */
        private String name;

        /**
         * Example: setName("mix"), addGame("5"), addProgram("3") gives "type-ids" built from
         * program-3 then game-5, with name "mix".
         */
        public NLSPOrderPlaylistRequest create()
        {
            List<String> favorites = new ArrayList<>();
            if (programs != null)
            {
                for (String id : programs)
                {
                    favorites.add("program-" + id);
                }
            }
            if (games != null)
            {
                for (String id : games)
                {
                    favorites.add("game-" + id);
                }
            }
            if (channels != null)
            {
                for (String id : channels)
                {
                    favorites.add("channel-" + id);
                }
            }
            // An empty id set returns null even when a name was set, so setName("x") alone does
            // not produce a request.
            if (favorites.size() > 0)
            {
                return new NLSPOrderPlaylistRequest(NLSUtil.getStringSeparateByComma(favorites),
                        name);
            }
            return null;
        }

        /**
         * contains compares with equals, so a repeated id is ignored and the first-added order
         * within the kind is kept; the list is created on the first add.
         */
        public Builder addProgram(String id)
        {
            if (programs == null)
            {
                programs = new ArrayList<>();
            }
            if (!programs.contains(id))
            {
                programs.add(id);
            }
            return this;
        }

        public Builder addGame(String id)
        {
            if (games == null)
            {
                games = new ArrayList<>();
            }
            if (!games.contains(id))
            {
                games.add(id);
            }
            return this;
        }

        public Builder addChannel(String id)
        {
            if (channels == null)
            {
                channels = new ArrayList<>();
            }
            if (!channels.contains(id))
            {
                channels.add(id);
            }
            return this;
        }

        /**
         * Can be called at any point before create, and the last value wins.
         */
        public Builder setName(String name)
        {
            this.name = name;
            return this;
        }
    }
}
