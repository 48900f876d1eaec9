// Stand-in for the host ERP (rs.evvinor.db): only what the reports module calls.
package rs.evvinor.db;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Properties;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.eclipse.persistence.internal.databaseaccess.FieldTypeDefinition;
import org.eclipse.persistence.platform.database.PostgreSQLPlatform;

/**
 * The persistence unit "evvinor"; the JDBC settings come from evvinor.properties on the classpath.
 */
public class PzEntityManagerFactory {

    private static PzEntityManagerFactory instance;
    private final EntityManagerFactory emf;

    private PzEntityManagerFactory() {
        Properties p = new Properties();
        try (InputStream in = PzEntityManagerFactory.class.getClassLoader().getResourceAsStream("evvinor.properties")) {
            if (in == null) {
                throw new IllegalStateException("evvinor.properties is not on the classpath");
            }
            p.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // an empty setting (e.g. the password under trust authentication) is left out
        p.values().removeIf(v -> v.toString().isEmpty());
        emf = Persistence.createEntityManagerFactory("evvinor", p);
    }

    public static synchronized PzEntityManagerFactory getInstance() {
        if (instance == null) {
            instance = new PzEntityManagerFactory();
        }
        return instance;
    }

    /** A new entity manager; the caller closes it. */
    public EntityManager createEm() {
        return emf.createEntityManager();
    }

    /**
     * PostgreSQL as the unit uses it: no foreign key constraints (rows can be inserted in any order),
     * unbounded NUMERIC for BigDecimal, and a NULL in a primitive column reads as 0.
     */
    public static class Platforma extends PostgreSQLPlatform {

        public Platforma() {
            getConversionManager().setDefaultNullValue(int.class, 0);
            getConversionManager().setDefaultNullValue(double.class, 0d);
        }

        @Override
        public boolean supportsForeignKeyConstraints() {
            return false;
        }

        @Override
        @SuppressWarnings({"rawtypes", "unchecked"})
        protected Hashtable buildFieldTypes() {
            Hashtable t = super.buildFieldTypes();
            t.put(BigDecimal.class, new FieldTypeDefinition("NUMERIC", false));
            return t;
        }
    }
}
