/*
 * Builds a replication YAML file. It loads the template config/chameleon-setting.yaml from the
 * classpath, adds one entry under "sources" for each DatabaseInfoVO, and writes the result to
 * default.yml. Any existing default.yml is first renamed to a timestamped backup. This happens
 * before the template is loaded, so if the template is missing the method returns with the old
 * file already moved aside.
 */
package egovframework.com.mtdata.config.dbConn.mySql;

import egovframework.com.mtdata.database.vo.DatabaseInfoVO;

import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class CreateYaml {

    private static final Logger log = LoggerFactory.getLogger(CreateYaml.class);

    /**
     * These shared settings are copied into every source entry. The map is read-only, and it holds
     * nulls for limit_tables and skip_tables, which the dump writes as YAML nulls.
     */
    private static final Map<String, Object> fixedConfigurations;

    static {
        Map<String, Object> config = new HashMap<>();
        config.put("lock_timeout", "120s");
        config.put("replica_batch_size", 10000);
        config.put("replay_max_rows", 10000);
        config.put("batch_retention", "1 day");
        config.put("copy_max_memory", "300M");
        config.put("copy_mode", "file");
        config.put("out_dir", "/tmp");
        config.put("sleep_loop", 1);
        config.put("on_error_replay", "continue");
        config.put("type", "mysql");
        config.put("limit_tables", null);
        config.put("skip_tables", null);
        fixedConfigurations = Collections.unmodifiableMap(config);
    }

    /**
     * Runs putAll, so these fixed values replace any keys already in source that have the same
     * name.
     */
    public static void addFixedConfigurations(Map<String, Object> source) {
        source.putAll(fixedConfigurations);
    }

    public void createYaml(List<DatabaseInfoVO> databaseInfoList) throws IOException {
        log.info("Current user: {}", System.getProperty("user.name"));

        Path filePath = determineFilePath();
        backupExistingFile(filePath);

        // YAML 파일 로드 및 처리
        InputStream input = getClass().getClassLoader().getResourceAsStream("config/chameleon-setting.yaml");
        if(input == null) {
            log.error("Resource config/chameleon-setting.yaml not found.");
            return;
        }
        Yaml yaml = new Yaml();
        Map<String, Object> data;
        // Uses Java 9's try-with-resources on an existing variable, so the stream closes even if
        // parsing fails.
        try (input) {
            data = yaml.load(input);
        }

        // 변경이 필요한 섹션만 수정
        updateSourceSection(data, databaseInfoList);

        DumperOptions op = new DumperOptions();
        // Block style writes nested maps and lists as indented lines instead of inline braces.
        op.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        op.setPrettyFlow(true);

        yaml = new Yaml(op);

        // A write failure is logged and rethrown; the old file is already renamed by then.
        try (FileWriter writer = new FileWriter(filePath.toString())) {
            yaml.dump(data, writer);
        } catch (IOException e) {
            log.error("Failed to create new YAML file", e);
            throw e;
        }
    }

    private Path determineFilePath() {
        String osName = System.getProperty("os.name").toLowerCase();
        // The check uses the lower-cased os.name. Any value containing "win" saves to the user's
        // Desktop folder; every other system uses the fixed configuration directory.
        String saveDir = osName.contains("win") ? System.getProperty("user.home") + "\\Desktop" : "/home/appuser/.pg_chameleon/configuration";

        log.info("Saving file to: {}", saveDir);

        return Paths.get(saveDir, "default.yml");
    }

    private void backupExistingFile(Path filePath) {
        if (Files.exists(filePath)) {
            // The backup name has the form "default_yyyyMMdd_HHmmss.yml". Two backups made in the
            // same second get the same name, so Files.move throws, the error is only logged, and
            // the old file then gets overwritten.
            String backupFileName = "default_" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")) + ".yml";
            Path backupPath = Paths.get(filePath.getParent().toString(), backupFileName);

            try {
                Files.move(filePath, backupPath);
                log.info("Backup created: {}", backupPath);
            } catch (IOException e) {
                log.error("Failed to backup existing file", e);
            }
        }
    }

    private void updateSourceSection(Map<String, Object> data, List<DatabaseInfoVO> databaseInfoList) {

        // Creates an empty "sources" map if the template has none. Entries already in the template
        // whose names are not reused stay in the output.
        Map<String, Object> sources = (Map<String, Object>) data.computeIfAbsent("sources", k -> new LinkedHashMap<>());

        for (DatabaseInfoVO vo : databaseInfoList) {
            Map<String, Object> source = new LinkedHashMap<>();
            // Map.of rejects null values, so every connection field on vo must be non-null. Its
            // key order is also not fixed, so the db_conn keys may be dumped in any order.
            source.put("db_conn", Map.of(
                    "host", vo.getDbConnIp(),
                    "port", vo.getDbConnPort(),
                    "user", vo.getDbConnUser(),
                    "password", vo.getDbConnPw(),
                    "charset", "utf8",
                    "connect_timeout", 10
            ));

            Map<String, String> schemaMappings = new LinkedHashMap<>();
            // Splits only on a comma followed by a space. For example, "db_a, db_b" maps db_a to
            // db_a and db_b to db_b, while "db_a,db_b" becomes one key. Repeated names collapse
            // into one entry.
            if (vo.getDbNmList().contains(", ")) {
                for (String dbName : vo.getDbNmList().split(", ")) {
                    schemaMappings.put(dbName, dbName);
                }
            } else {
                schemaMappings.put(vo.getDbNmList(), vo.getDbNmList());
            }

            List<String> grantSelectTo = new ArrayList<>(); // 문자열 리스트로 설정
            grantSelectTo.add("migration_user");

            source.put("schema_mappings", schemaMappings);
            source.put("my_server_id", vo.getDbConnId());
            source.put("grant_select_to", grantSelectTo);

            // This runs after the per-source keys are set, so the fixed keys are appended after
            // them, in hash order.
            addFixedConfigurations(source);

            // A second vo with the same source name replaces the earlier entry.
            sources.put(vo.getPgSourceNm(), source);
        }
    }

}
