/*
 * Exhibitor category model. MAPPER reads a cursor row into the Row value class, and Factory
 * supplies the listing and keyword queries that MAPPER reads from. Categories are Serializable so
 * that one can travel in an intent.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import com.squareup.sqldelight.SqlDelightStatement;

import java.io.Serializable;
import java.util.Collections;

import lombok.Value;
import lombok.experimental.Accessors;
import rx.functions.Func1;

/**
 * An exhibitor category: level 0 is a top category, higher levels are its sub-categories, which
 * carry the name of their top category too.
 */
public interface ExhibitorCategory extends Serializable {
    Factory FACTORY = new Factory();

    Func1<Cursor, ExhibitorCategory> MAPPER = new Func1<Cursor, ExhibitorCategory>() {
        @Override
        public ExhibitorCategory call(Cursor c) {
            // The column order must match Factory's SELECT: _id, CategoryName, SubCategoryName,
            // Level.
            return new Row(c.getLong(0), c.getString(1), c.getString(2), c.getInt(3));
        }
    };

    long id();

    String categoryName();

    String subCategoryName();

    Integer level();

    /**
     * A row as read; its key is the category value that travels in an intent.
     */
    interface Model {
        ExhibitorCategory key();
    }

    @Value
    @Accessors(fluent = true)
    final class Row implements ExhibitorCategory, Model {
        long id;
        String categoryName;
        String subCategoryName;
        Integer level;

        @Override
        public ExhibitorCategory key() {
            return this;
        }
    }

    final class Factory {
        private static final String SELECT = "SELECT _id, CategoryName, SubCategoryName, Level FROM ExhibitorCategory";
        /**
         * Sorting by name, then level, then sub-category puts each top category (level 0) right
         * before its own sub-categories, e.g. "Food" 0, then "Food" 1 "Bakery", then "Food" 1
         * "Drinks".
         */
        private static final String ORDER = " ORDER BY CategoryName, Level, SubCategoryName";

        public SqlDelightStatement selectAll() {
            return new SqlDelightStatement(SELECT + ORDER, new String[0], Collections.singleton("ExhibitorCategory"));
        }

        public SqlDelightStatement selectByKeyword(String categoryName, String subCategoryName) {
            // Each term is matched anywhere in its column, so "bak" finds "Bakery". A row matches
            // if either column matches; a null term matches nothing, because concatenating NULL
            // gives NULL.
            return new SqlDelightStatement(SELECT + " WHERE lower(CategoryName) LIKE '%' || ? || '%'"
                    + " OR lower(SubCategoryName) LIKE '%' || ? || '%'" + ORDER,
                    new String[]{categoryName, subCategoryName}, Collections.singleton("ExhibitorCategory"));
        }
    }
}
