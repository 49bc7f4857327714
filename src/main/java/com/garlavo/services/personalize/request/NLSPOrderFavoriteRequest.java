/*
 * Sends a new favorite order to /favorite/order with code "70065" as one "type-ids" string. The
 * nested Builder collects program, game and channel ids, dropping repeats within each kind. Its
 * create method prefixes each id with its kind and joins them all, programs first, then games,
 * then channels.
 */
package com.garlavo.services.personalize.request;

import android.text.TextUtils;

import com.garlavo.services.util.NLSUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NLSPOrderFavoriteRequest extends NLSPersonalizeOperationRequest
{
    /**
     * Sent as "type-ids"; if null or empty, no parameters go out.
     */
    private String typeIds;

    public NLSPOrderFavoriteRequest(String typeIds)
    {
        this.typeIds = typeIds;
    }

    @Override
    public Map<String, String> getDefaultParams()
    {
        Map<String, String> values = new HashMap<>();
        if (!TextUtils.isEmpty(typeIds))
        {
            values.put("type-ids", typeIds);
        }
        return values;
    }

    @Override
    public String getCode()
    {
        return "70065";
    }

    @Override
    public String getMethodName()
    {
        return "/favorite/order";
    }

    @Override
    public String toString()
    {
        return "NLSPOrderFavoriteRequest{"
                + "typeIds='" + typeIds + '\''
                + '}';
    }

    public static class Builder
    {
        /**
         * Each list stays null until the first id of that kind is added.
         */
        private List<String> programs;
        private List<String> games;
        private List<String> channels;

        /**
         * Example: addChannel("7"), addProgram("3"), addProgram("3"), addGame("5") gives
         * program-3, game-5, channel-7. The repeated program id was dropped, and the order of
         * kinds wins over the order of calls.
         */
        public NLSPOrderFavoriteRequest create()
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
            // If no id was added, create returns null, so callers must check for null before
            // sending.
            if (favorites.size() > 0)
            {
                return new NLSPOrderFavoriteRequest(NLSUtil.getStringSeparateByComma(favorites));
            }
            return null;
        }

        /**
         * contains compares with equals, so an id already in the list is ignored and the
         * first-added order within the kind is kept.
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
    }
}
